/*
 * Click handler for the second desaparecido between-screen button. Each click only calls
 * showBuyDialog on the menu activity it reaches through its setup listener.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DesaparecidoButton2Listener
        implements View.OnClickListener {
    private MenuDesaparecidoSetupListener setup;

    DesaparecidoButton2Listener(MenuDesaparecidoSetupListener setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        setup.activity.showBuyDialog();
    }
}
