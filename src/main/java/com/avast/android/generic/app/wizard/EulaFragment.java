/*
 * Terms-of-use wizard page: onCreateView inflates the layout, fills the terms text from a raw
 * resource, wires the toggle, link, agree and disagree buttons to listeners that read this
 * fragment's fields, and sends a settings-sharing broadcast. onResume stamps the time that the
 * listeners use to measure time on page. Subclasses supply onAgreed and onDisagreed and may
 * override onSharedSettingChanged to react to the optional setting checkbox.
 */
package com.avast.android.generic.app.wizard;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.avast.android.generic.BoolIds;
import com.avast.android.generic.DrawableIds;
import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.ui.animation.ToggleAnimation;
import com.avast.android.generic.ui.widget.CheckBoxRow;
import com.avast.android.generic.util.ActivityUtils;
import com.avast.android.generic.util.AnalyticsTracker;
import com.avast.android.generic.util.ServiceLauncher;
import com.avast.android.generic.util.ga.TrackedMultiToolFragment;

public abstract class EulaFragment extends TrackedMultiToolFragment
{

    /**
     * True only when the host package equals the one hard-coded package name; it gates the extra
     * options and the setting checkbox.
     */
    boolean isMobileSecurity;
    /**
     * SystemClock.uptimeMillis() at the latest onResume; 0 until the first resume.
     */
    long resumeTime;
    TextView toggleLabel;
    /**
     * A string resource id that is used both as the toggle label text and as the state: eulaShow
     * means the text is collapsed, and eulaHide means it is expanded.
     */
    int eulaState;
    /**
     * Created in onCreate, so it is set before onCreateView wires the listeners that call it.
     */
    AnalyticsTracker consentManager;
    TextView eulaText;

    public EulaFragment()
    {
        eulaState = ResourceIds.eulaShow;
    }

    public final String getPageName()
    {
        return "wizard/eula";
    }

    public int getFragmentTitle()
    {
        return ResourceIds.eulaTitle;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        consentManager = AnalyticsTracker.getInstance(getActivity());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(LayoutIds.wizardEula, container, false);
        isMobileSecurity = true;
        if (!getActivity().getPackageName().equals("com.avast.android.mobilesecurity"))
        {
            view.findViewById(IdRes.mobileSecurityOptions).setVisibility(View.GONE);
            isMobileSecurity = false;
        }
        // Phones hide the header; tablets instead get the wizard background, which requires the
        // root view to be a ScrollView.
        if (!ActivityUtils.isTablet(getActivity()))
        {
            getHeaderView(view).setVisibility(View.GONE);
        }
        if (ActivityUtils.isTablet(getActivity()))
        {
            ((ScrollView)view).setBackgroundResource(DrawableIds.wizardBackground);
        }
        eulaText = (TextView)view.findViewById(IdRes.eulaText);
        toggleLabel = (TextView)view.findViewById(IdRes.eulaToggle);
        Spanned spanned = Html.fromHtml(ActivityUtils.readRawText(getResources(), BoolIds.firstBoolId).toString());
        eulaText.setText(spanned);
        ToggleAnimation animation = new ToggleAnimation(eulaText);
        // A single 1500 ms animation instance is shared by the toggle listener for both expanding
        // and collapsing.
        animation.setDuration(1500L);
        toggleLabel.setOnClickListener(new EulaTextToggleListener(this, animation));
        view.findViewById(IdRes.eulaLink).setOnClickListener(new EulaLinkListener(this));
        view.findViewById(IdRes.agreeButton).setOnClickListener(new EulaAgreeListener(this));
        view.findViewById(IdRes.disagreeButton).setOnClickListener(new EulaDisagreeListener(this));
        // Sent on every view creation, carrying this package name as sourcePackage.
        Intent intent = new Intent("com.avast.android.generic.action.SHARE_SETTINGS");
        intent.putExtra("sourcePackage", getActivity().getPackageName());
        ServiceLauncher.prepareIntent(intent);
        getActivity().sendBroadcast(intent);
        EditionProvider editionProvider = ServiceLocator.getService(getActivity(), EditionProvider.class);
        if (isMobileSecurity)
        {
            CheckBoxRow settingCheckBox = (CheckBoxRow)view.findViewById(IdRes.settingCheckBox);
            // The checkbox is set from the stored EditionProvider setting before its listener is
            // attached.
            settingCheckBox.setChecked(editionProvider.isSettingEnabled());
            settingCheckBox.setListener(new EulaCheckListener(this, editionProvider));
        }
        return view;
    }

    public void onResume()
    {
        super.onResume();
        resumeTime = SystemClock.uptimeMillis();
    }

    protected void onSharedSettingChanged(boolean enabled)
    {
    }

    protected abstract void onDisagreed();

    protected abstract void onAgreed();
}
