package com.telneria.attendance.bean;

/**
 * One selectable item with a name and a value. The sample's iconImg has no field here.
 */
public class Option {

//        "options": {
//        "option": [
//        {
//            "name": "选项1",
//                "value": "1"
//        },
//        {
//            "name": "选项2",
//                "value": "2",
//            "iconImg": [
//            "Image1",
//                    "Image2"
//            ]
//        },
//        {
//            "name": "选项3",
//                "value": "3"
//        }
//    ]
//    }

    public String name;
    public String value;
}
