package cn.zalmevex.chat.recovery;

/**
 * The file picker's resources, over the generated R.
 */
public final class PickerResources {
    public static final class drawable {
        public static final int ic_compressed_file_picker = R.drawable.ic_compressed_file_picker;
        public static final int ic_image_file_picker = R.drawable.ic_image_file_picker;
    }
}
