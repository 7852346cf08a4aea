/*
 * Plain holder for type, username, phone and userid Strings, with a readable toString.
 */
package com.newland.yirongshe.mvp.model.entity;

public class TypeModel {
    public String type;
    public String username;
    public String phone;
    public String userid;

    public TypeModel() {
    }

    public TypeModel(String type, String username, String phone, String userid) {
        this.type = type;
        this.username = username;
        this.phone = phone;
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Prints phone first rather than in constructor order: new TypeModel("t", "u", "p", "i")
        // gives TypeModel{phone='p', username='u', userid='i', type='t'}.
        return "TypeModel{" +
                "phone='" + phone + '\'' +
                ", username='" + username + '\'' +
                ", userid='" + userid + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
