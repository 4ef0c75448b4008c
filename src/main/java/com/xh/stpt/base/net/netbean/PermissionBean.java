/*
 * Models a nested payload: code and msg at the top, then a DataBean that pairs a menu list with
 * one UserBean. Each MenuBean has an ID and a list of ChildMenuBean, and each ChildMenuBean holds
 * an ID, a Name and its own list of ZhuanTiChild entries, giving three list levels beneath data.
 * UserBean is a flat set of seven strings. No accessor validates, copies or defaults anything, so
 * each level can be null, and a walk from getData() down to a ZhuanTiChild must check every step.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class PermissionBean {

    private String code;
    private String msg;
    /**
     * Null until set; getData().getMenu() throws NullPointerException if data was never assigned.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Menu order is the order of the list supplied; nothing here sorts or removes duplicates,
         * so two MenuBean entries with the same ID both remain.
         */
        private List<MenuBean> menu;
        private UserBean user;

        public List<MenuBean> getMenu() {
            return menu;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class MenuBean {

            private String ID;
            /**
             * Shares the name childMenu with the field one level down, but the element types
             * differ: here ChildMenuBean, there ZhuanTiChild.
             */
            private List<ChildMenuBean> childMenu;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public List<ChildMenuBean> getChildMenu() {
                return childMenu;
            }

            public void setChildMenu(List<ChildMenuBean> childMenu) {
                this.childMenu = childMenu;
            }

            /**
             * Its children are the same menu entries the topic screens list (ZhuanTiChild).
             */
            public static class ChildMenuBean {

                private String ID;
                private String Name;
                /**
                 * The setter stores the given list reference itself, so later changes a caller
                 * makes to that list show through getChildMenu().
                 */
                private List<ZhuanTiChild> childMenu;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public List<ZhuanTiChild> getChildMenu() {
                    return childMenu;
                }

                public void setChildMenu(List<ZhuanTiChild> childMenu) {
                    this.childMenu = childMenu;
                }
            }
        }

        /**
         * Separate from the menu tree; only the enclosing DataBean links the two.
         */
        public static class UserBean {

            private String account;
            private String userName;
            private String deptName;
            private String citycode;
            private String cityname;
            private String citylevel;
            /**
             * citylevel, citycode and parentcode are all kept as strings, not numbers, so any
             * comparison against them works on text unless the caller parses them.
             */
            private String parentcode;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getCitycode() {
                return citycode;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public String getCityname() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public String getCitylevel() {
                return citylevel;
            }

            public void setCitylevel(String citylevel) {
                this.citylevel = citylevel;
            }

            public String getParentcode() {
                return parentcode;
            }

            public void setParentcode(String parentcode) {
                this.parentcode = parentcode;
            }
        }
    }
}
