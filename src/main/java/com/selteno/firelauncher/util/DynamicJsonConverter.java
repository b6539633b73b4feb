/*
 * Turns a Retrofit response body into either its raw text or a Gson-parsed object, choosing by the
 * requested type. It is read-only, because toBody returns null.
 */
package com.selteno.firelauncher.util;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class DynamicJsonConverter implements Converter {
    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {

        // Try-with-resources closes the body stream on every path. Any read or parse error is
        // rethrown as ConversionException.
        try (InputStream in = body.in()) {
            String json = fromStream(in);

            if (String.class.equals(type))
                return json;
            
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        return null;
    }

    private static String fromStream(InputStream in) throws IOException {

        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder out = new StringBuilder();
        // Each line is followed by \r\n, so a non-empty result always ends with it. JSON parsing
        // ignores that whitespace, and the reader uses the platform default charset.
        String newLine = "\r\n";
        String line;

        while ((line = reader.readLine()) != null) {
            out.append(line);
            out.append(newLine);
        }

        return out.toString();
    }
}
