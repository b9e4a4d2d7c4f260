package cn.misatix.data.http.core.bean.other;

/**
 * A short-lived upload account for the log bucket: where to upload and how the uploaded file is reached.
 */
public class StsAccountBean {

    public String endpoint;
    public String accesskey;
    public String accesskeysecret;
    public String securitytoken;
    public String bucketname;
    public String file_dir;
    public String res_base_url;

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccesskey() {
        return accesskey;
    }

    public String getAccesskeysecret() {
        return accesskeysecret;
    }

    public String getSecuritytoken() {
        return securitytoken;
    }

    public String getBucketname() {
        return bucketname;
    }

    public String getFile_dir() {
        return file_dir;
    }

    public String getRes_base_url() {
        return res_base_url;
    }
}
