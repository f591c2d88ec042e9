/*
 * Static helpers that build Retrofit request parts: a plain-text body from a string, multipart
 * file parts under a shared form field name, and File objects from path strings.
 */
package com.quavifen.gshangtong.http.utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RetrofitUtil {


    /**
     * A null param gives a null body rather than an empty one.
     */
    public static  RequestBody convertToRequestBody(String param) {
        RequestBody requestBody=null;
        if(param!=null) {
            requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        }
        return requestBody;
    }


    /**
     * files must not be null; an empty list yields one part with empty name and empty value
     * instead of an empty list, and a null element adds a null part.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files,String fileName) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        MultipartBody.Part part=null;
        if(files.size()>0) {
            for (File file : files) {
                part = RetrofitUtil.filesToMultipartBodyParts(file,fileName);
                parts.add(part);
            }
        }else{
            part = MultipartBody.Part.createFormData("", "");
            parts.add(part);
        }
        return parts;
    }


    public static MultipartBody.Part filesToMultipartBodyParts(File file,String fileName) {
        MultipartBody.Part part = null;
        if(file!=null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // 此处注意content-disposition字段需要特殊处理
            String str = "";
            try {
                // The file name is URL-encoded as UTF-8 for the content-disposition header, so "a
                // b.jpg" is sent as "a+b.jpg"; fileName is the form field name, not the file's
                // name.
                str = URLEncoder.encode(file.getName(),"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            part = MultipartBody.Part.createFormData(fileName,str,requestBody);
        }
        return part;
    }



    /**
     * Each path becomes a File without any check that it exists.
     */
    public static List<File> initImages(List<String> urls){
        List<File> fileList=new ArrayList<>();//要上传的图片集合
        fileList.clear();
        for (String imageUrl  :urls) {
            fileList.add( new File(imageUrl));
        }
        return fileList;
    }




}
