/*
 * Dialog click listener with an empty handler, for a button that must take no action.
 */
package com.galmetra.boxingroundintervaltimer;

import android.content.DialogInterface;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
