/*
 * Stand-in for CaptureFragment of android-zxingLibrary (not served): the scanner screen, in the
 * layout given by CodeUtils.setFragmentArgs. The camera is a device and is not driven here: a
 * preview frame handed to onPreviewFrame is read for real (CodeUtils.decode, zxing core). Each
 * frame read, with or without a code, pauses the scan until restartScan.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean scanning = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void restartScan() {
        scanning = true;
    }

    /** A frame of the camera preview; ignored while the scan is paused. */
    public void onPreviewFrame(Bitmap frame) {
        if (!scanning || analyzeCallback == null) {
            return;
        }
        scanning = false;
        String result = CodeUtils.decode(frame);
        if (result != null) {
            analyzeCallback.onAnalyzeSuccess(frame, result);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
