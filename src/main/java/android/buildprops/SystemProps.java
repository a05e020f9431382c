/*
 * Reads Android system properties by key from three sources in turn: the SystemProperties.get call
 * through reflection, the getprop shell command, and the build.prop file in the system root
 * directory. lookup chains these sources and swallows their exceptions, so it never returns null
 * and uses the empty string to mean no value. The array helpers all go through it.
 */
package android.buildprops;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

public abstract class SystemProps {
	// 按优先级查找第一个非空值；全为空返回空串
	public static String firstNonEmpty(String[] ids) {
        String s = "";
        if (ids == null) return s;
        for (String i: ids) {
        	s=lookup(i);
        	if (!s.isEmpty()) {
        		break;
        	}
        }
        return s;
    }
	// 通过系统属性获取（Android API）
	public static String getSystemProperty(String k) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Class clz=Class.forName("android.os.SystemProperties");
		Method method = clz.getMethod("get", String.class, String.class);
		String ret = (String)method.invoke(clz,k,"");
		return ret;
	}
	// 通过 getprop 命令获取
    public static String getProp(String k) throws IOException {
		BufferedReader br = null;
		Process exe = null;
		try {
			exe = Runtime.getRuntime().exec(new String[] {"getprop", k});
			br = new BufferedReader(new InputStreamReader(exe.getInputStream()), 1024);
			// Only the first output line is kept, and null is returned when the command prints no
			// line at all.
			String ret = br.readLine();
			if(ret!=null) return ret;
		}finally{
			if (br != null) {
				try { br.close(); } catch (IOException ignored) {}
			}
			// Ends the child and closes its other streams.
			if (exe != null) exe.destroy();
		}
		return null;
	}
	// 读取 build.prop 文件
    public static String readBuildProp(String k) throws IOException {
        FileInputStream fis = null;
        try{ 
			Properties p = new Properties();
			File file = new File(Environment.getRootDirectory(), "build.prop");
			fis = new FileInputStream(file);
		    p.load(fis);
			return p.getProperty(k,"");
		}finally{
			if (fis != null) {
				try {fis.close();} catch (IOException ignored) {}
			}
		}
    }
    // 按优先级依次查找，均无值时返回空串
	public static String lookup(String ids) {
		if (ids == null || ids.isEmpty()) return "";
		String temp = null;
		
		try { temp = getSystemProperty(ids);} catch (Exception e){}
		if (temp != null && !temp.isEmpty()) return temp;
		
		try { temp = getProp(ids); } catch (IOException e){}
		if (temp != null && !temp.isEmpty()) return temp;
		
		try {temp = readBuildProp(ids);} catch(IOException e){}
		if (temp != null && !temp.isEmpty()) return temp;
		
		return "";
	}
	// 批量查找多个属性，返回值数组
	public static String[] lookupAll(String[] ids) {
        if (ids == null) return new String[0];
        String[] results = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
        	results[i] = lookup(ids[i]);
        }
        return results;
    }
    // 判断是否有任意一个属性有值
	public static boolean anyNonEmpty(String[] ids) {
         if (ids == null) return false;
         for (String i : ids) {
        	if (hasValue(i)) return true;
         }
         return false;
    }
    // 判断某一个属性是否有值
	public static boolean hasValue(String id) {
        return !TextUtils.isEmpty(lookup(id));
    }
}
