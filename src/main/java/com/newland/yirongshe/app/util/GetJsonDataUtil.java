/*
 * Reads a text file from the app's assets into one string.
 */
package com.newland.yirongshe.app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /**
     * Lines are joined without their line breaks, which suits JSON but merges lines of other text.
     * A missing file or read error is printed, and whatever was read so far, possibly "", is
     * returned. The try-with-resources block closes the reader on both paths.
     */
    public String getJson(Context context, String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获得assets资源管理器
            AssetManager assetManager = context.getAssets();
            //使用IO流读取json文件内容
            try (BufferedReader bufferedReader =
                    new BufferedReader(new InputStreamReader(
                            assetManager.open(fileName)))) {
                String line;
                //将读取的文件内容逐行追加到字符串中
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
