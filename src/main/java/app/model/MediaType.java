/*
 * Tells a picture from a video for the detail screen's tap handling.
 */
package app.model;

public enum MediaType {
    IMAGE,
    VIDEO
}
