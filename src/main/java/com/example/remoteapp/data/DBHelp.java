/*
 * Static helpers over the LitePal table of RemoteModel rows, using titleName as the lookup key for
 * existence checks, deletion and edits. save either inserts a new row or rewrites every row whose
 * title equals the old title.
 */
package com.example.remoteapp.data;

import android.content.ContentValues;

import com.example.remoteapp.db.RemoteModel;

import java.util.List;

import org.litepal.LitePal;

public class DBHelp {
    public static List<RemoteModel> findAllData(){
        return LitePal.findAll(RemoteModel.class);
    }

    public static boolean isExist(String titleName){
        // Duplicates count as existing: any matching row makes the result true.
        List<RemoteModel> list= LitePal.where("titleName = ?",titleName).find(RemoteModel.class);
        return list.size()>0;
    }

    public static void del(String titleName){
        List<RemoteModel> list= LitePal.where("titleName = ?",titleName).find(RemoteModel.class);
        // Removes every row carrying this title, not just the first one.
        for(int i=0;i<list.size();i++){
            list.get(i).delete();
        }
    }

    /**
     * With isEdit true, oldTitleName selects the rows to update. With false it is not read, and a
     * new row is inserted even if the title already exists.
     */
    public static void save(boolean isEdit,String oldTitleName,String subTitle,String titleName,String json,int indexType){
        if(isEdit){
            ContentValues values = new ContentValues();
            values.put("indexType",indexType);
            values.put("titleName",titleName);
            values.put("json",json);
            values.put("subTitle",subTitle);
            // Updates every row matching oldTitleName; if none match, nothing is written.
            LitePal.updateAll(RemoteModel.class, values, "titleName = ?",oldTitleName);
        }else {
            new RemoteModel(indexType,titleName,json,subTitle).save();
        }
    }
}
