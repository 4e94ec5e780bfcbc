/*
 * A settings row showing the language reported by EditionProvider as its summary. It restarts the
 * hosting activity when that language differs from the one captured in initViews. The row
 * registers on the EventBus for IdRes.languageChanged, recomputes the summary on each message, and
 * unregisters when detached. The nested dialog lists language choices from a resource array and
 * hands clicks to a LanguageItemClickHandler.
 */
package com.avast.android.generic.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.avast.android.generic.AttrIds;
import com.avast.android.generic.DimenIds;
import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.StyleIds;
import com.avast.android.generic.StyleableIds;
import com.avast.android.generic.util.ActivityUtils;
import com.avast.android.generic.util.EventBus;
import com.avast.android.generic.util.ga.EasyTrackerAdapter;

/**
 * View displaying a language selector row.
 * 
 */
public class LanguageSelectorRow extends Row implements Handler.Callback {

    /**
     * updateSummary compares these elements with the language string, and shows the entryValues
     * element at the same index.
     */
    CharSequence[] entries;

    CharSequence[] entryValues;

    /**
     * Captured once in initViews and not reassigned by the code here; it is the baseline for
     * deciding whether to restart.
     */
    String selectedLanguage;

    private ImageView flagView;

    public LanguageSelectorRow(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.row, defStyle, StyleIds.languageSelectorRow);
        readAttributes(context, a);
    }

    public LanguageSelectorRow(final Context context, final AttributeSet attrs) {
        super(context, attrs, AttrIds.firstAttrId);
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.row, AttrIds.firstAttrId, StyleIds.languageSelectorRow);
        readAttributes(context, a);
    }

    /**
     * Loads attributes.
     * 
     * @param context
     * @param a
     */
    private void readAttributes(Context context, final TypedArray a) {
        a.recycle();
    }

    /**
     * Initialize LanguageSelectorRow.
     */
    @Override
    protected void initViews() {
        inflate(getContext(), LayoutIds.languageSelectorRow, this);

        entries = getContext().getResources().getTextArray(DimenIds.secondDimenId);
        entryValues = getContext().getResources().getTextArray(DimenIds.thirdDimenId);
        // This must be set before updateSummary runs below. Then the first call sees equal
        // languages and does not restart the activity.
        selectedLanguage = ServiceLocator.getService(getContext(), EditionProvider.class).getLanguage();

        flagView = (ImageView) findViewById(IdRes.languageImage);
        setRowListener(new LanguageChangeHandler(this));

        updateSummary();

        // receive language change events
        final EventBus eventBus = ServiceLocator.getService(getContext(), EventBus.class);
        // Registration comes after the first updateSummary; each event later arrives through
        // handleMessage.
        eventBus.register(IdRes.languageChanged, this);
    }

    /**
     * A row that leaves the screen stops receiving language changes.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the registration in initViews, so the bus stops delivering events to a row that
        // has left the window.
        ServiceLocator.getService(getContext(), EventBus.class).unregister(IdRes.languageChanged, this);
    }

    /**
     * Handle language change event.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // The message contents are ignored; returning true marks the message as handled.
        updateSummary();
        return true;
    }

    private void updateSummary() {
        // This default text is kept when the language is empty or matches no element of entries.
        CharSequence str = getContext().getText(ResourceIds.defaultLanguage);
        String newLanguage = ServiceLocator.getService(getContext(), EditionProvider.class).getLanguage();

        // if a language is set, show its description
        if (newLanguage.length() > 0) {
            // The loop does not break, so if several elements match, the last one wins.
            for (int i = 0; i < entries.length; i++) {
                if (entries[i].toString().equals(newLanguage)) {
                    str = entryValues[i].toString();
                }
            }
        }

        // if language changed, we should restart the activity to display the change
        if (!newLanguage.equals(selectedLanguage) && (getContext() instanceof FragmentActivity)) {
            FragmentActivity fragmentActivity = (FragmentActivity) getContext();
            Intent intent = fragmentActivity.getIntent();

            // The same intent is relaunched, so the new activity gets the same extras; the flag
            // suppresses the transition animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            fragmentActivity.finish();
            fragmentActivity.startActivity(intent);

            // track
            EasyTrackerAdapter.getTracker().sendEvent("ms-settings", "changeLanguage", (newLanguage.length() > 0 ? newLanguage : "default"), Long.valueOf(0L));
        }

        // The summary is formatted from ResourceIds.languageSummary with the chosen text as its
        // argument.
        setSummary(getContext().getString(ResourceIds.languageSummary, str));
    }

    public static class LanguageSelectDialog extends DialogFragment {

        public static void show(FragmentManager fragmentManager) {
            // Make sure only one dialog is shown
            if (fragmentManager.findFragmentByTag("dialog") == null) {
                new LanguageSelectDialog().show(fragmentManager, "dialog");
            }
        }

        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            final Context safeContext = ActivityUtils.getDialogContext(getActivity());
            final AlertDialog.Builder builder = new AlertDialog.Builder(safeContext);
            // This is the same array resource as entryValues, so the dialog lists those texts in
            // the same order.
            builder.setItems(DimenIds.thirdDimenId, new LanguageItemClickHandler(this));
            AlertDialog dialog = builder.create();
            dialog.setInverseBackgroundForced(true);
            return dialog;
        }
    }
}
