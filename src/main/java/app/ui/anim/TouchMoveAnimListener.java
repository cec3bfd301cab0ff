/*
 * Animator listener that shrinks a video view as a 0–100 percentage runs. Width goes from preWidth
 * to statusBarHeight, and height from preHeight to navigationBarHeight.
 */
package app.ui.anim;

import android.animation.ValueAnimator;

import com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView;

public class TouchMoveAnimListener implements ValueAnimator.AnimatorUpdateListener
{
    public final TouchMoveVideoSurfaceView view;

    public TouchMoveAnimListener(TouchMoveVideoSurfaceView view)
    {
        this.view=view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator must produce Float values, or this cast throws.
        float fraction =  (Float) animation.getAnimatedValue();
        float remaining = 100.0f - fraction;
        // For example, at 25 the remaining share is 75. With preWidth 1080 and statusBarHeight 80,
        // width = 1000 × 0.75 + 80 = 830, and the int cast truncates.
        view.setLayoutSize((int) ((view.preWidth - view.statusBarHeight) * remaining / 100.0f + view.statusBarHeight), (int) ((view.preHeight - view.navigationBarHeight) * remaining / 100.0f + view.navigationBarHeight));
    }
}
