/*
 * Declares a LitePal-backed model class with no fields of its own.
 */
package com.example.remoteapp.db;

import org.litepal.crud.LitePalSupport;

public class AirData extends LitePalSupport {
}
