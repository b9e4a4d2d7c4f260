/*
 * Holds a storage bucket's owner and its canned access-control setting. Plain string setters fill
 * an Owner and parse the ACL.
 */
package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.alibaba.sdk.android.oss.model.Owner;

/**
 * 桶信息
 */
public class BucketAccessInfo extends StorageResult {

    /**
     * Created eagerly so the owner getters and setters never need a null check.
     */
    public Owner owner = new Owner();
    public CannedAccessControlList cannedAcl;

    public String getOwnerDisplayName() {
        return owner.getDisplayName();
    }

    public String getOwnerId() {
        return owner.getId();
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwnerDisplayName(String ownerDisplayName){
        owner.setDisplayName(ownerDisplayName);
    }

    /**
     * The string is turned into the enum by CannedAccessControlList.parseACL.
     */
    public void setCannedAcl(String cannedAcl) {
        this.cannedAcl = CannedAccessControlList.parseACL(cannedAcl);
    }

    public void setOwnerId(String ownerId) {
        owner.setId(ownerId);
    }

    /**
     * Returns null until setCannedAcl has been called.
     */
    public String getCannedAclString() {
        return cannedAcl != null ? cannedAcl.toString() : null;
    }
}
