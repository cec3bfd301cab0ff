/*
 * Builds two dialogs. The permission prompt is returned as an unshown MaterialDialog builder whose
 * confirm button opens this app's system settings page. The text alert is shown at once and can be
 * closed only by its own button.
 */
package com.dorrelix.location.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.location.R;

public class DialogUtils {
    /**
     * The caller must show or build the returned builder; outside taps do not cancel it, and the
     * cancel button has no callback of its own.
     */
    public static MaterialDialog.Builder permissionDialog( Context context , String title, String content ) {
        return new MaterialDialog.Builder( context )
                .title( title )
                .content( content )
                .positiveColorRes( R.color.ThemeOrange )
                .negativeColorRes( R.color.ThemeOrange )
                .positiveText( R.string.sure )
                .negativeText( R.string.cancel )
                .canceledOnTouchOutside( false )
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
                        // The "package:" URI selects this app's details screen rather than a
                        // general settings list.
                        intent.setData( Uri.parse( "package:" + context.getPackageName() ) );
                        context.startActivity( intent );
                    }
                } );
    }

    //自定义文字提示框
    public static void showTextDialog( Context context , String tip) {
        final AlertDialog alertDialog = new AlertDialog.Builder( context ).create();
        // The window exists once create() has returned, so gravity can be set before the view is
        // attached.
        alertDialog.getWindow().setGravity( Gravity.CENTER );
        View dialog = LayoutInflater.from( context ).inflate( R.layout.ui_textalertdialog2 ,null);
        TextView des = ( TextView ) dialog.findViewById( R.id.desTv2 );
        Button btn = ( Button ) dialog.findViewById( R.id.botton_2 );
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() closes the dialog and removes its window from the activity.
                alertDialog.dismiss();
            }
        } );
        des.setText( tip );
        alertDialog.setView( dialog );
        alertDialog.setCanceledOnTouchOutside( false );
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key, together with disabling outside taps, leaves the button
                // as the only way to close the dialog.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }else {
                    return false;
                }
            }
        });
        alertDialog.show();
    }
}
