/*
 * Starts a new challenge on click: it raises the game count on the host's activity, opens
 * DesafioActivity with a DesafioComplexo extra of 1, then finishes the current screen.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class DesafioLaunchListener implements View.OnClickListener {
    
    private DesafioStartClickListener host;
    
    DesafioLaunchListener(DesafioStartClickListener host) {
        this.host = host;
    }
    
    @Override
    public final void onClick(View v) {
        host.activity.incrementGameCount();
        Intent intent = new Intent(host.activity, DesafioActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("DesafioComplexo", 1);
        intent.putExtras(bundle);
        host.activity.startActivity(intent);
        // Finishing only after startActivity means the launching screen is gone once the challenge
        // is open.
        host.activity.finish();
    }
}
