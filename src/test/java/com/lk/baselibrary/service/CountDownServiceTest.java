package com.lk.baselibrary.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lk.baselibrary.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The measuring countdowns, bound the way the home and heart-rate screens bind them. */
@RunWith(RobolectricTestRunner.class)
public class CountDownServiceTest {

    private static List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void heartCountdownTellsTheScreenEachSecondAndWhenItEnds() {
        CountDownHeartService service = Robolectric
                .buildService(CountDownHeartService.class).create().get().onBind(new Intent()).getService();

        service.startHeartTimer(3000, 1000);
        assertTrue(service.isCountDownIng());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        List<Long> ticks = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Constants.ACTION_TICKING_HEART.equals(intent.getAction())) {
                ticks.add(intent.getLongExtra("millisUntilFinished", 0) / 1000);
            }
        }
        assertEquals(Arrays.asList(3L, 2L, 1L), ticks);
        assertEquals(Constants.ACTION_FINISH_HEART, broadcasts().get(broadcasts().size() - 1));
    }

    @Test
    public void stoppingTheTemperatureCountdownEndsItAtOnce() {
        CountDownTempService service = Robolectric
                .buildService(CountDownTempService.class).create().get().onBind(new Intent()).getService();
        service.startHeartTimer(60000, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        service.stopHeartTimer();
        assertFalse(service.isCountDownIng());
        int sent = broadcasts().size();
        assertEquals(Constants.ACTION_FINISH_TEMP, broadcasts().get(sent - 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(sent, broadcasts().size());
    }

    /** A countdown started again replaces the old one, and one that ran out is over, for both services. */
    @Test
    public void aRestartedCountdownReplacesTheOldOneAndEndsWhenItRunsOut() {
        CountDownHeartService heart = Robolectric
                .buildService(CountDownHeartService.class).create().get().onBind(new Intent()).getService();
        CountDownTempService temp = Robolectric
                .buildService(CountDownTempService.class).create().get().onBind(new Intent()).getService();
        heart.startHeartTimer(60000, 1000);
        temp.startHeartTimer(60000, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        heart.startHeartTimer(3000, 1000);
        temp.startHeartTimer(3000, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertFalse(heart.isCountDownIng());
        assertFalse(temp.isCountDownIng());
        int sent = broadcasts().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(sent, broadcasts().size());
    }
}
