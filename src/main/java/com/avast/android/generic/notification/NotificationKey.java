package com.avast.android.generic.notification;

/**
 * Identifies a notification of the controller by its id and optional tag.
 */
class NotificationKey {
	final long id;
	final String tag;

	NotificationKey(long id, String tag) {
		this.id = id;
		this.tag = tag;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof NotificationKey)) {
			return false;
		}
		NotificationKey other = (NotificationKey) o;
		return id == other.id && (tag == null ? other.tag == null : tag.equals(other.tag));
	}

	@Override
	public int hashCode() {
		return (int) (id ^ (id >>> 32)) * 31 + (tag == null ? 0 : tag.hashCode());
	}
}
