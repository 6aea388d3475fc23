/*
 * Helpers that each run one fragment operation on a given FragmentManager, in its own transaction
 * that is committed right away.
 */
package com.dw.bianmin.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentTools {
    /**
     * commit() schedules the change instead of running it, so the fragment is not yet attached
     * when this method returns.
     */
    public static void addFragment(FragmentManager fm, int id, Fragment f) {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(id, f);
        fragmentTransaction.commit();
    }

    public static void replaceFragment(FragmentManager fm, int id, Fragment f) {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(id, f);
        fragmentTransaction.commit();
    }

    public static void replaceFragmentToBackStack(FragmentManager fm, int id, Fragment f) {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Recording the transaction on the back stack lets Back undo the replace; because the name
        // is null, no pop by name can target this entry.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(id, f);
        fragmentTransaction.commit();
    }

    public static void removeFragment(FragmentManager fm, Fragment f) {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(f);
        fragmentTransaction.commit();
    }
}
