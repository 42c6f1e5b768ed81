/*
 * Turns a list of strings into JSON text with a new Gson instance.
 */
package com.caltador.example;

import com.google.gson.*;

public class Example {
    public String toJson(java.util.List<String> list) {
        return new Gson().toJson(list);
    }
}
