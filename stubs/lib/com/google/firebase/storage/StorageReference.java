// Stands in for Firebase Storage's StorageReference (not served): held in a field, never used.
package com.google.firebase.storage;

/**
 * The stub has no methods, unlike the SDK's StorageReference.
 */
public class StorageReference {
}
