/*
 * Holds the provider passed at construction and an entries HashMap that starts empty.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;

import w6.b_2;

public final class Registry {
    public final b_2<w5.a_2> provider;
    public final HashMap entries = new HashMap();

    public Registry(Context context, b_2<w5.a_2> provider) {
        this.provider = provider;
    }
}
