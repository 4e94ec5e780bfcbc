/*
 * Edition provider built on the given context, adding nothing to its parent.
 */
package com.avast.android.antitheft_setup;

import android.content.Context;

import com.avast.android.generic.EditionProvider;

public class SetupService extends EditionProvider {

    public SetupService(Context context) {
        super(context);
    }

}
