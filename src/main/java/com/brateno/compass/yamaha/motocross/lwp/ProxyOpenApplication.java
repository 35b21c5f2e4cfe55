/*
 * Adds nothing to WelcomeActivity; exposes its behaviour under another name.
 */
package com.brateno.compass.yamaha.motocross.lwp;

public class ProxyOpenApplication extends WelcomeActivity {

}
