/*
 * Holds one saved remote entry as four persisted fields: a type index, a title, a JSON string and
 * a subtitle. LitePal stores and loads it through its base class, and Serializable lets it be
 * passed in intents or bundles.
 */
package com.example.remoteapp.db;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class RemoteModel extends LitePalSupport implements Serializable {
    private int indexType;
    private String titleName;
    /**
     * Raw JSON text kept as it is; this class never parses it.
     */
    private String json;
    private String subTitle;

    /**
     * Used by DBHelp.save when inserting a new row.
     */
    public RemoteModel(int indexType, String titleName, String json, String subTitle) {
        this.indexType = indexType;
        this.titleName = titleName;
        this.json = json;
        this.subTitle = subTitle;
    }

    public int getIndexType() {
        return indexType;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
