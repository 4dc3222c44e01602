/*
 * Holds a tree of permission nodes. The top list holds the roots, and each node holds its own list
 * of child nodes of the same type plus a name. Reading the whole tree means recursing through
 * childTDPermissions from each root.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class PermisssionsBean {

    /**
     * Null until set; the getter returns the stored root list itself.
     */
    private List<PermissionsListBean> permissionsList;

    public List<PermissionsListBean> getPermissionsList() {
        return permissionsList;
    }

    public void setPermissionsList(List<PermissionsListBean> permissionsList) {
        this.permissionsList = permissionsList;
    }

    public static class PermissionsListBean implements Serializable {

        /**
         * Points back to the same type, so nodes nest to any depth. A leaf may hold null or an
         * empty list, so a walk must check both before descending. Nothing here stops a node from
         * appearing inside its own subtree, and a plain recursive walk over such a tree would not
         * end.
         */
        private List<PermissionsListBean> childTDPermissions;
        private String permissionsname;

        public List<PermissionsListBean> getChildTDPermissions() {
            return childTDPermissions;
        }

        public void setChildTDPermissions(List<PermissionsListBean> childTDPermissions) {
            this.childTDPermissions = childTDPermissions;
        }

        public String getPermissionsname() {
            return permissionsname;
        }

        public void setPermissionsname(String permissionsname) {
            this.permissionsname = permissionsname;
        }
    }
}
