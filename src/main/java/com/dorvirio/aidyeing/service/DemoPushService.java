/*
 * Empty subclass of the push SDK's PushService that inherits all of its behaviour unchanged.
 */
package com.dorvirio.aidyeing.service;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService
{

}
