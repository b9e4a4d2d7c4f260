package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.model.OSSRequest;

/**
 * Request parameters for a paged object listing; every constructor argument may be null.
 */
public class ListObjectsRequest extends OSSRequest{

        public String bucketName;

        public String delimiter;

        public String marker;

        public String encodingType;

        /**
         * Null means no limit was set; it is assigned only through setMaxKeys and its range check.
         */
        public Integer maxKeys;

        public String prefix;

        public static final int MAX_KEYS_LIMIT = 1000;

        /**
         * Creates a request with no bucket name.
         */
        public ListObjectsRequest() {
                this(null);
        }

        /**
         * List all objects in this bucket.
         * @param bucketName bucket name
         */
        public ListObjectsRequest(String bucketName) {
                this(bucketName, null, null, null, null);
        }

        /**
         * Objects have file paths that begin with the specified prefix
         * @param bucketName bucket name
         * @param prefix prefix
         * @param marker file name starts from marker
         * @param maxKeys objects limit on each page
         */
        public ListObjectsRequest(String bucketName, String prefix, String marker, String delimiter, Integer maxKeys) {
                setBucketName(bucketName);
                setPrefix(prefix);
                setMarker(marker);
                setDelimiter(delimiter);
                // A null maxKeys is skipped because setMaxKeys unboxes its argument and would
                // throw NullPointerException.
                if (maxKeys != null) {
                        setMaxKeys(maxKeys);
                }
        }

        /**
         * Get the limit of file objects returned in each page.
         * @return objects limit on each page
         */
        public Integer getMaxKeys() {
                return maxKeys;
        }

        /**
         * Set the limit of file objects returned in each page.
         * Max 1000 objects set on each page.
         * @param maxKeys objects limit on each page
         */
        public void setMaxKeys(Integer maxKeys) {
                // Accepts 0 to 1000 inclusive; e.g. 1000 passes while -1 and 1001 throw
                // IllegalArgumentException.
                if (maxKeys < 0 || maxKeys > MAX_KEYS_LIMIT) {
                        throw new IllegalArgumentException("Maxkeys should less can not exceed 1000.");
                }
                this.maxKeys = maxKeys;
        }

        /**
         * Get the prefix of object
         * @return objects prefix
         */
        public String getPrefix() {
                return prefix;
        }

        /**
         * Set the prefix of objects which you want to list
         */
        public void setPrefix(String prefix) {
                this.prefix = prefix;
        }

        /**
         * Get file name start from marker
         * @return marker
         */
        public String getMarker() {
                return marker;
        }

        /**
         * Set the file name start from marker
         */
        public void setMarker(String marker) {
                this.marker = marker;
        }

        /**
         * Get the delimiter of list objects request
         * @return delimiter
         */
        public String getDelimiter() {
                return delimiter;
        }

        /**
         * Set the delimiter of list objects request
         */
        public void setDelimiter(String delimiter) {
                this.delimiter = delimiter;
        }

        /**
         * Set bucket name.
         * @param bucketName bucket name
         */
        public void setBucketName(String bucketName) {
                this.bucketName = bucketName;
        }

        /**
         * Get bucket name.
         * @return bucket name
         */
        public String getBucketName() {
                return this.bucketName;
        }

        /**
         * Set the encoding type of listObjects
         */
        public void setEncodingType(String encodingType) {
                this.encodingType = encodingType;
        }

        /**
         * Get the encoding type of listObjects
         * @return encoding type
         */
        public String getEncodingType() {
                return encodingType;
        }
}
