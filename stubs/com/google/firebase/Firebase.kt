// Stand-in for Firebase's `Firebase` entry object (firebase-common-ktx is not served here): the
// receiver of the Firebase.initialize and Firebase.appCheck extensions.
package com.google.firebase

object Firebase
