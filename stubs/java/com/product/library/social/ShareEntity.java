// Stand-in for the social share and sign-in library (com.product.library.social): a ready-made share
// payload a ShareParamsProvider may offer. The app always offers none, so the type has no members.
package com.product.library.social;

public class ShareEntity {
}
