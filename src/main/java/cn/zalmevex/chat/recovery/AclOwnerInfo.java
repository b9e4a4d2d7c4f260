/*
 * Holds an object's canned access control list and its owner, alongside whatever StorageResult
 * carries. The owner getters and setters all delegate to one Owner instance, and the ACL is kept
 * in parsed form rather than as text.
 */
package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.alibaba.sdk.android.oss.model.Owner;

public class AclOwnerInfo extends StorageResult {
    public CannedAccessControlList mAcl;
    /**
     * Created eagerly, so the owner setters and getters can be called in any order without a null
     * check.
     */
    public Owner mOwner = new Owner();

    public String getOwnerName() {
        return this.mOwner.getDisplayName();
    }

    public String getOwnerId() {
        return this.mOwner.getId();
    }

    public Owner getOwner() {
        return this.mOwner;
    }

    public void setOwnerName(String displayName) {
        this.mOwner.setDisplayName(displayName);
    }

    public void setAcl(String aclStr) {
        this.mAcl = CannedAccessControlList.parseACL(aclStr);
    }

    public void setOwnerId(String ownerId) {
        this.mOwner.setId(ownerId);
    }

    public String getAclString() {
        CannedAccessControlList cannedAccessControlList = this.mAcl;
        if (cannedAccessControlList != null) {
            return cannedAccessControlList.toString();
        }
        return null;
    }
}
