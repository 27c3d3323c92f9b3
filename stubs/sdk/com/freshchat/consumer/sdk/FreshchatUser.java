// Stand-in for the Freshchat SDK's user (no Freshchat SDK is served).
package com.freshchat.consumer.sdk;

/**
 * Keeps only names and email; setters return the user.
 */
public class FreshchatUser {
    private String firstName, lastName, email;

    public String getFirstName() { return firstName; }
    public FreshchatUser setFirstName(String firstName) { this.firstName = firstName; return this; }
    public String getLastName() { return lastName; }
    public FreshchatUser setLastName(String lastName) { this.lastName = lastName; return this; }
    public String getEmail() { return email; }
    public FreshchatUser setEmail(String email) { this.email = email; return this; }
}
