/*
 * Request body carrying a name and the updater who submits it.
 */
package com.dorvirio.aidyeing.model.login;

public class AddNameRequest {
    public String Name;
    public String Updater;
}
