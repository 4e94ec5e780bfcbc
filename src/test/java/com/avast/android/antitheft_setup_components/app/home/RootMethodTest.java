package com.avast.android.antitheft_setup_components.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.ViewIds;
import com.avast.android.generic.Application;
import com.avast.android.generic.ui.widget.CheckBoxRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RootMethodTest {

	private static CheckBox box(View v) {
		if (v instanceof CheckBox) {
			return (CheckBox) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				CheckBox b = box(((ViewGroup) v).getChildAt(i));
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	@Test
	public void rowsAreExclusiveAndFailedInstallShowsFailureDialog() throws Exception {
		Intent start = new Intent().putExtra("file", "/nonexistent/AvastAntiTheftInstaller.temp.apk");
		RootMethodWizardActivity activity = Robolectric.buildActivity(RootMethodWizardActivity.class, start).setup().get();
		CheckBoxRow direct = (CheckBoxRow) activity.findViewById(ViewIds.directWriteRow);
		CheckBoxRow zip = (CheckBoxRow) activity.findViewById(ViewIds.updateZipRow);
		assertTrue(direct.isChecked());
		box(zip).performClick();
		assertTrue(zip.isChecked());
		assertFalse(direct.isChecked());
		assertFalse(Application.isPremiumMode());
		box(direct).performClick();
		assertTrue(direct.isChecked());
		assertFalse(zip.isChecked());
		assertTrue(Application.isPremiumMode());

		activity.findViewById(ViewIds.buttonPrimary).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
		// "don't know" shows the retry message, whose OK reopens the list
		shadowOf(list).clickOnItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
		retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		list = (AlertDialog) ShadowDialog.getLatestDialog();
		// no usable /system mount and no working su here: the install fails
		shadowOf(list).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(AntiTheftStrings.rootMethodFailure),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertFalse(activity.isFinishing());
	}
}
