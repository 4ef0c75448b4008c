/*
 * Holds one menu entry as plain data, together with a list of child entries of the static inner
 * type, which repeats the same fields one level down. Every member is a field with a matching
 * getter and setter and no other logic. Values are kept exactly as set, with no checks, conversion
 * or defaults beyond Java's own. Lists pass by reference in both directions: a setter stores the
 * caller's list and the getter hands that same list back, so a change made on either side shows on
 * the other.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * Field names start with capitals, and each is paired with get/set methods of the same name, so
 * renaming a field without its accessors, or the reverse, breaks that pairing for any code that
 * finds properties by those names.
 */
public class ZhuanTiChild {
    private String ParentID;
    /**
     * Order, IsDropDown and IsEnable are primitive ints, so an unset value reads as 0 and cannot
     * be told apart from an explicit 0; the String and List fields read as null until set.
     */
    private int Order;
    private int IsDropDown;
    private String SysID;
    private String MenuPosition;
    /**
     * CreateTime and UpdateTime are kept as raw strings; nothing here parses or compares them, so
     * any format check falls to the caller.
     */
    private String CreateTime;
    private String CreateUser;
    private String Url;
    private String Name;
    private int IsEnable;
    private String ComponentPath;
    private String Target;
    private String OutUrl;
    private String UpdateTime;
    private String ModelType;
    private String ComponentName;
    private String ID;
    private String Icon;
    private String Memo;
    /**
     * Typed list of child entries; it starts as null, not empty, so code that loops over it must
     * check for null first.
     */
    private List<ChildMenuBean> childMenu;

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int Order) {
        this.Order = Order;
    }

    public int getIsDropDown() {
        return IsDropDown;
    }

    public void setIsDropDown(int IsDropDown) {
        this.IsDropDown = IsDropDown;
    }

    public String getSysID() {
        return SysID;
    }

    public void setSysID(String SysID) {
        this.SysID = SysID;
    }

    public String getMenuPosition() {
        return MenuPosition;
    }

    public void setMenuPosition(String MenuPosition) {
        this.MenuPosition = MenuPosition;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String CreateUser) {
        this.CreateUser = CreateUser;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getIsEnable() {
        return IsEnable;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setIsEnable(int IsEnable) {
        this.IsEnable = IsEnable;
    }

    public String getComponentPath() {
        return ComponentPath;
    }

    public void setComponentPath(String ComponentPath) {
        this.ComponentPath = ComponentPath;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String Target) {
        this.Target = Target;
    }

    public String getOutUrl() {
        return OutUrl;
    }

    public void setOutUrl(String OutUrl) {
        this.OutUrl = OutUrl;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getModelType() {
        return ModelType;
    }

    public void setModelType(String ModelType) {
        this.ModelType = ModelType;
    }

    public String getComponentName() {
        return ComponentName;
    }

    public void setComponentName(String ComponentName) {
        this.ComponentName = ComponentName;
    }

    /**
     * ID and ParentID are plain strings; this class checks neither uniqueness nor that a ParentID
     * matches any ID.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this entry's children.
     */
    public List<ChildMenuBean> getChildMenu() {
        return childMenu;
    }

    /**
     * Keeps the given reference as is, including null, so later edits to the caller's list show up
     * here.
     */
    public void setChildMenu(List<ChildMenuBean> childMenu) {
        this.childMenu = childMenu;
    }

    /**
     * Same fields as the outer class, one level deeper. Because it is static, an instance holds no
     * link to an outer entry; the parent relation exists only through the ParentID string, if that
     * is filled in.
     */
    public static class ChildMenuBean {
        private String ParentID;
        /**
         * Defaults to 0 when unset, as the outer int fields do.
         */
        private int Order;
        private int IsDropDown;
        private String SysID;
        private String MenuPosition;
        private String CreateTime;
        private String CreateUser;
        private String Url;
        private String Name;
        private int IsEnable;
        private String ComponentPath;
        private String Target;
        private String OutUrl;
        private String UpdateTime;
        private String ModelType;
        private String ComponentName;
        private String ID;
        private String Icon;
        private String Memo;
        /**
         * Unlike the outer class, this list has no declared element type, so the tree stops being
         * typed at this level; reading its entries needs a cast or a check of each element's
         * runtime class.
         */
        private List<?> childMenu;

        public String getParentID() {
            return ParentID;
        }

        public void setParentID(String ParentID) {
            this.ParentID = ParentID;
        }

        public int getOrder() {
            return Order;
        }

        public void setOrder(int Order) {
            this.Order = Order;
        }

        public int getIsDropDown() {
            return IsDropDown;
        }

        public void setIsDropDown(int IsDropDown) {
            this.IsDropDown = IsDropDown;
        }

        public String getSysID() {
            return SysID;
        }

        public void setSysID(String SysID) {
            this.SysID = SysID;
        }

        public String getMenuPosition() {
            return MenuPosition;
        }

        public void setMenuPosition(String MenuPosition) {
            this.MenuPosition = MenuPosition;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateUser() {
            return CreateUser;
        }

        public void setCreateUser(String CreateUser) {
            this.CreateUser = CreateUser;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(int IsEnable) {
            this.IsEnable = IsEnable;
        }

        public String getComponentPath() {
            return ComponentPath;
        }

        public void setComponentPath(String ComponentPath) {
            this.ComponentPath = ComponentPath;
        }

        public String getTarget() {
            return Target;
        }

        public void setTarget(String Target) {
            this.Target = Target;
        }

        public String getOutUrl() {
            return OutUrl;
        }

        public void setOutUrl(String OutUrl) {
            this.OutUrl = OutUrl;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getModelType() {
            return ModelType;
        }

        public void setModelType(String ModelType) {
            this.ModelType = ModelType;
        }

        public String getComponentName() {
            return ComponentName;
        }

        public void setComponentName(String ComponentName) {
            this.ComponentName = ComponentName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        /**
         * Returns the same untyped list reference it stores; because of the wildcard, callers can
         * read elements only as Object and cannot add anything to it except null.
         */
        public List<?> getChildMenu() {
            return childMenu;
        }

        public void setChildMenu(List<?> childMenu) {
            this.childMenu = childMenu;
        }
    }
}
