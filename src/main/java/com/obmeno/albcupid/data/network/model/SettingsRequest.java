/*
 * Gson-mapped body carrying three boolean flags; Lombok adds accessors, equals/hashCode, both
 * constructors and a builder, and @Expose keeps each field when Gson excludes unannotated ones.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class SettingsRequest {

    @Expose
    @SerializedName("pushNotifications")
    private boolean pushNotifications;

    @Expose
    @SerializedName("emailNotifications")
    private boolean emailNotifications;

    /**
     * Primitive booleans default to false, so a JSON body missing a key leaves that flag false.
     */
    @Expose
    @SerializedName("onHold")
    private boolean onHold;

}
