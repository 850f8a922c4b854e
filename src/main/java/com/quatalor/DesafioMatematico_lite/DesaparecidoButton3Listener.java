/*
 * Click handler for the third desaparecido button, whose label the setup listener sets. Each click
 * only calls showBuyDialog on that setup's menu activity.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DesaparecidoButton3Listener implements View.OnClickListener {
    private MenuDesaparecidoSetupListener setup;


    DesaparecidoButton3Listener(MenuDesaparecidoSetupListener setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        setup.activity.showBuyDialog();
    }
}
