/*
 * Handles a tag-editing URI without showing any UI. It adds or removes the comma-separated tags in
 * the query, or clears all tags, stores the result in the edition settings, and requests a forced
 * config download when anything changed. A URI that does not match just finishes the activity.
 */
package com.avast.android.generic.shepherd;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.util.DebugLog;

import java.util.HashSet;
import java.util.List;

public class ShepherdUriActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Uri uri = getIntent().getData();
		EditionProvider settings = ServiceLocator.getService(this, EditionProvider.class);
		
		DebugLog.d("ShepherdUriActivity: URI=" + uri.toString());
		List<String> pathSegments = uri.getPathSegments();
		// Needs at least three path segments, with the second equal to tags in any case and the
		// last naming the operation. For example, /x/tags/add passes, while /tags/add has only two
		// segments and is ignored.
		if (pathSegments == null || pathSegments.size() < 3) {
			// URI doesn't have a path - fail quietly
			finish();
			return;
		}

		if (TextUtils.isEmpty(pathSegments.get(1)) || !"tags".equals(pathSegments.get(1).toLowerCase())) {
			// This is not tags URI - fail quietly
			finish();
			return;
		}

		// check if we're adding or removing
		String type = uri.getLastPathSegment();
		boolean requestUpdate = false;
		// Operation names must match exactly in case, unlike the tags segment; an unknown
		// operation changes nothing.
		if ("delall".equals(type)) {
			if (!settings.getTags().isEmpty()) {
				DebugLog.d("ShepherdUriActivity: deleting all tags");
				settings.setTags((String[]) null);
				requestUpdate = true;
			}
		} else if ("add".equals(type)) {
			final String query = uri.getQuery();
			if (!TextUtils.isEmpty(query)) {
				// break all tags to process them one by one
                HashSet<String> tags = settings.getTags();
                // Tags are lowercased before they are added, so a tag already present in another
                // case does not count as a change. For example, query a,B on a set holding b adds
                // only a.
                final String[] urlTags = query.split(",");
                boolean changed = false;
                for (int i=0; i<urlTags.length; i++) {
                    DebugLog.d("ShepherdUriActivity: adding tag=" + urlTags[i].toLowerCase());
                    if (tags.add(urlTags[i].toLowerCase())) {
                        changed = true;
                    }
                }
                if (changed) {
                    settings.setTags(tags);
                    requestUpdate = true;
                }
            }
		} else if ("del".equals(type)) {
			final String query = uri.getQuery();
			if (!TextUtils.isEmpty(query)) {
				HashSet<String> tags = settings.getTags();
				// An empty tag set is skipped because nothing could be removed from it.
				if (!tags.isEmpty()) {
					// break all tags to process them one by one
					final String[] urlTags = query.split(",");
					boolean changed = false;
					for (int i=0; i<urlTags.length; i++) {
                        DebugLog.d("ShepherdUriActivity: deleting tag=" + urlTags[i].toLowerCase());
						if (tags.remove(urlTags[i].toLowerCase())) {
							changed = true;
						}
					}
					if (changed) {
						settings.setTags(tags);
						requestUpdate = true;
					}
				}
			} 
		}
		
		if (requestUpdate) {
			// Forced so the download service fetches now instead of waiting for its scheduled
			// time.
			ShepherdDownloadService.startUpdate(this, true);
		}
		finish();
	}

}
