/*
 * Plain holder for one attachment's name, path, MIME type, size, category, priority and flags,
 * plus the ThumbnailDecoder it belongs to; the constructor fills every field except checked, which
 * only setChecked changes.
 */
package cn.zalmevex.chat.recovery;

public class AttachmentInfo {

	public String displayName;
	public String path;
	public String mimeType = "application/octet-stream";
	public int size;
	public int category = 0;
	public boolean locked;
	public boolean checked = false;
	public boolean enabled = true;
	public boolean archived;
	public int priority;
	public ThumbnailDecoder owner;

	/**
	 * Every argument overwrites its field, so the declared defaults for mimeType, category and
	 * enabled never survive construction here; a null mimeType stays null.
	 */
	public AttachmentInfo(ThumbnailDecoder owner, int category, boolean archived, boolean locked, int priority, boolean enabled, int size, String displayName, String path, String mimeType) {
		this.category = category;
		this.displayName = displayName;
		this.path = path;
		this.size = size;
		this.archived = archived;
		this.locked = locked;
		this.mimeType = mimeType;
		this.priority = priority;
		this.owner = owner;
		this.enabled = enabled;
	}

	public boolean isChecked() {
		return checked;
	}

	public int getPriority() {
		return priority;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getCategory() {
		return category;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getPath() {
		return path;
	}

	public String getMimeType() {
		return mimeType;
	}

	public int getSize() {
		return size;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
