/*
 * Serves both as the parsed form of a message from message/new and as a LitePal table row. LitePal
 * maps its non-static fields to columns, and the setters let a message be filled in before it is
 * saved.
 */
package com.fendato.ddnursing.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One message of message/new, also stored locally by LitePal; id is the message id in a reply
 * and the row id once stored.
 */
public class MsgBean extends LitePalSupport {

    /**
     * Has no setter; it is filled either from the reply or by LitePal, which treats a field named
     * id as the row key.
     */
    private int id;
    private String code;
    private String title;
    private String msg;
    private String data;
    /**
     * A plain int, so a message parsed without a flag stores 0.
     */
    private int flag;
    private int sender_uid;
    private String sender_name;
    /**
     * Kept as the reply's text; no date parsing happens here.
     */
    private String created_at;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getSender_uid() {
        return sender_uid;
    }

    public void setSender_uid(int sender_uid) {
        this.sender_uid = sender_uid;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
