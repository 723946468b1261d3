/*
 * Three fastness levels, whose declaration order gives LOW, MIDDLE and HIGH the ordinals 0, 1 and
 * 2.
 */
package com.dorvirio.aidyeing.model.device;

public enum FastnessEnum
{
    LOW,
    MIDDLE,
    HIGH
}
