/*
 * A dialog fragment that shows an optional title above a list of strings, with an optional array
 * of ids parallel to them. The values are set through chained setters before the dialog is shown.
 * They are saved into the instance Bundle and read back in onCreateDialog when the fragment is
 * recreated. Clicks on list rows go to a ContextItemClickHandler that is given this fragment.
 */
package com.avast.android.generic.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.util.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ContextDialogFragment extends DialogFragment {

    private String[] items = null;

    /**
     * Package-visible, so code in this package such as the click handler can read it; ids[i]
     * belongs to items[i].
     */
    long[] ids = null;

    private String title = "";

    public ContextDialogFragment setItems(String[] items) {
        // The lengths are checked only here, and only when both arrays are set. Calling setIds
        // before setItems enforces the check: ids of length 3 with items of length 2 throws, while
        // the reverse order does not.
        if ((ids != null) && (items != null) && (ids.length != items.length)) {
            throw new IllegalArgumentException("Items array length doesn't match ID array length");
        }
        this.items = items;
        return this;
    }

    public ContextDialogFragment setIds(long[] ids) {
        this.ids = ids;
        return this;
    }

    public ContextDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("title", title);
        outState.putStringArray("items", items);
        outState.putLongArray("ids", ids);

        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // recover saved attributes
        if (savedInstanceState != null) {
            // The saved values replace whatever the setters stored; title may come back null,
            // which TextUtils.isEmpty treats as empty.
            title = savedInstanceState.getString("title");
            items = savedInstanceState.getStringArray("items");
            ids = savedInstanceState.getLongArray("ids");
        }

        final Context safeContext = ActivityUtils.getDialogContext(getActivity());

        // then create dialog

        AlertDialog.Builder builder = new AlertDialog.Builder(safeContext);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        // Each item becomes a one-entry map under "name", which SimpleAdapter binds to the
        // IdRes.itemName view in each row. A null items array gives an empty list.
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("name", items[i]);
                arrayList.add(hashMap);
            }
        }
        ListView listView = new ListView(safeContext);
        listView.setAdapter(new SimpleAdapter(safeContext, arrayList, LayoutIds.contextDialogItem, new String[] { "name" },
            new int[] { IdRes.itemName }));
        listView.setOnItemClickListener(new ContextItemClickHandler(this));
        builder.setView(listView);

        AlertDialog dialog = builder.create();
        dialog.setInverseBackgroundForced(true);

        return dialog;
    }

}
