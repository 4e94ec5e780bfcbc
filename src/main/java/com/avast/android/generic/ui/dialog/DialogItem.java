package com.avast.android.generic.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;

import java.util.LinkedList;
import java.util.List;

/**
 * Item of the dialog list.
 */
public abstract class DialogItem {

	/**
	 * Optional text provider. If set, this provider is used to build title
	 * and message texts. If not set, message is built with text resource
	 * {@link #titleResId} and {@link #messageResId}.
	 */
	private DialogText provider;

	/**
	 * Optional URL associated with this item. If set, an extra action
	 * opening this URL is offered.
	 */
	private String url;

	/**
	 * Icon resource ID. If this property is set, the icon is displayed
	 * on item as a separate action.
	 */
	private int iconResId = 0;
	
	/**
	 * Custom text (e.g: for showing file name)
	 */
	private String customText;

	/**
	 * Title resource ID.
	 */
	private int titleResId;

	/**
	 * Message resource ID.
	 */
	private int messageResId;

	/**
	 * Creates the item.
	 * 
	 * @param titleResId    Title resource ID.
	 * @param messageResId  Resource ID of the text message.
	 */
	public DialogItem(int titleResId, int messageResId) {
		this.titleResId = titleResId;
		this.messageResId = messageResId;
	}

	/**
	 * Sets optional URL. If set, an extra action is added that opens
	 * this URL in a viewer.
	 * 
	 * @param url URL to open.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns build item title.
	 * 
	 * @param ctx Context used to reconstruct the content.
	 * 
	 * @return Build title.
	 */
	public String getTitle(Context ctx) {
		// When a provider is set it replaces both resource IDs.
		return ((provider != null) ? provider.resolveTitle(ctx)
			: ctx.getString(titleResId));
	}

	/**
	 * Returns built text message.
	 * 
	 * @param ctx Context used to reconstruct the content.
	 * 
	 * @return Build message.
	 */
	public Spanned getMessage(Context ctx) {
		// Resource text is parsed as HTML, so markup in the string shows as formatting.
		return ((provider != null) ? provider.resolveMessage(ctx)
			: Html.fromHtml(ctx.getString(messageResId)));
	}

	/**
	 * Whether this item is highlighted in the list.
	 * 
	 * @return True if this item is highlighted, false otherwise.
	 */
	public boolean isHighlighted() {
		return false;
	}

	/**
	 * Hidden dialogs can appear only in the list of all items.
	 * 
	 * @return True if this item is hidden, false otherwise.
	 */
	public boolean isHidden() {
		return false;
	}

	/**
	 * Performed by list adapters when building dialog items. Default
	 * implementation adds the default action among item actions. If the URL
	 * property is set, an action is registered for showing URL.
	 * 
	 * @param ctx  Context used to reconstruct the content.
	 * 
	 * @return List of actions.
	 */
	public List<String> getActions(Context ctx) {

		List<String> actions = new LinkedList<String>();
		// Index 0 is always the default action, and onAction relies on this order.
		actions.add(getText(ctx));

		// Add extra action row that shows the icon dialog
		if (iconResId > 0) {
			actions.add(ctx.getString(ResourceIds.iconAction));
		}

		// If there is URL to show, add extra action
		if (url != null) {
			actions.add(ctx.getString(ResourceIds.urlAction));
		}

		return actions;
	}

	/**
	 * Runs the selected action. Action 0 is the default item action. The
	 * following actions show the icon dialog (if an icon is set) and open
	 * the URL (if the URL is set).
	 * 
	 * @param ctx    Context owning the dialog.
	 * @param owner  Source fragment.
	 * @param act    Index of selected action.
	 * 
	 * @return True if parent dialog should be dismissed.
	 */
	public boolean onAction(Context ctx, Fragment owner, int act) {
		boolean dismiss = false;

		// With an icon and a URL, 0 selects, 1 shows the icon and 2 opens the URL. With a URL
		// only, 1 opens the URL. Any other index does nothing.
		if (act == 0) {
			dismiss = onSelected(ctx, owner);
		}
		else if (iconResId > 0) {
			if (act == 1) {
				showIconDialog(ctx);
			}
			else if (url != null && act == 2) {
				ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(url)));
			}
		}
		else if (url != null && act == 1) {
			ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}

		// Only the default action can ask for dismissal; the icon and URL actions leave the dialog
		// open.
		return dismiss;
	}

	/**
	 * Hook for when the item is shown. Does nothing by default.
	 * 
	 * @param ctx    Context owning the dialog.
	 * @param owner  Source fragment.
	 */
	public void onShown(Context ctx, Fragment owner) {
	}

	/**
	 * Called by list adapters once an item is selected.
	 * 
	 * @param ctx    Context owning the dialog.
	 * @param owner  Source fragment.
	 * 
	 * @return True if the original dialog should be dismissed.
	 */
	public abstract boolean onSelected(Context ctx, Fragment owner);

	/**
	 * Returns action ID of this item.
	 * 
	 * @return Item action ID.
	 */
	public abstract String getId();

	/**
	 * Sets an icon resource ID. This resource ID will appear as a separate
	 * action among others of this dialog item.
	 * 
	 * @param iconResId  Icon resource ID.
	 */
	public void setIconResId(int iconResId) {
		// An ID of zero or less hides the icon action and disables showIconDialog.
		this.iconResId = iconResId;
	}

	/**
	 * Shows simple dialog with one icon in {@link ImageView}.
	 * 
	 * @param ctx  Dialog context.
	 */
	protected void showIconDialog(Context ctx) {
		// No icon means no dialog.
		if (iconResId > 0) {

			// Create dialog
			AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

			// Create view and show icon
			LayoutInflater inflater = 
				(LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// No parent is passed, because the dialog supplies the container.
			View view = inflater.inflate(LayoutIds.iconDialog, null);
			
			ImageView iv = (ImageView) view.findViewById(IdRes.iconDialogImage);
			iv.setImageResource(iconResId);

			// Set content for the dialog and show
			builder.setView(view);
			// The OK button only closes this icon dialog.
			builder.setPositiveButton(ctx.getString(ResourceIds.ok), new DismissListener(this));
			builder.create();
			builder.show();
		}
	}
	
	/**
	 * Sets custom text (e.g: for showing file name)
	 *
	 */
	protected void setCustomText(String text){
		this.customText = text;
	}
	
	protected String getText(Context context){
		// customText replaces the default action label shown at index 0.
		return (customText != null ? customText : context.getString(ResourceIds.defaultAction));
	}
}
