/*
 * Reports whether every field declared on the object's own class is null, reading each one by
 * reflection and printing its type, name and value to standard output. Inherited fields are not
 * examined.
 */
package com.fendato.ddnursing.util;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class CheckObjectIsNullUtils {

    /**
     * obj must not be null. A class with no declared fields yields true, and the loop stops at the
     * first non-null field.
     */
    public static boolean objCheckIsNull(Object obj) {
        Class<?> cls=obj.getClass();//得到类对象
        Field[] fields=cls.getDeclaredFields();//得到所有属性
        boolean flag=true;  //定义返回结果，默认为true

        for(Field field : fields){
            field.setAccessible(true);
            Object fieldObj=null;
            try {
                // A field that cannot be read leaves fieldObj null, so it counts as null. A
                // primitive field is boxed, for example an int 0 becomes Integer 0, so it always
                // makes the result false.
                fieldObj = field.get(obj);
                Type type = field.getGenericType();
                String name = field.getName();
                System.out.println("属性类型：" + type + ",属性名：" + name + ",属性值：" + fieldObj);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if(fieldObj!=null){ //存在某个属性不为空
                flag=false;
                break;
            }
        }
        return flag;        //返回判断结果
    }
}
