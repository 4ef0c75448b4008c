/*
 * Holds a login reply: a String code and msg plus one DataBean with token, username and password
 * strings. Nothing here validates or transforms them, and unset fields stay null.
 */
package com.xh.stpt.base.net.netbean;

public class LoginBean {

    private String code;
    private String msg;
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

    /**
     * All three values are kept as plain Strings exactly as set, and each getter returns the same
     * reference it was given.
     */
    public static class DataBean {

        private String token;
        private String username;
        private String password;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
