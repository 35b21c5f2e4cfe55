/*
 * Empty package-private class with no members or behaviour.
 */
package com.brateno.compass.yamaha.motocross.lwp;

class Placeholder {

}
