package com.brivavan.msg;

/**
 * Reply to a key check; it carries only the status.
 */
public class KeyResponse extends AbstractServerMsg {

}
