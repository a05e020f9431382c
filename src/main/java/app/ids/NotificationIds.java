/*
 * Hands out the notification_ family of resource ids, one per numbered slot, each accessor simply
 * returning ResourceIds.notification_slotNN for its own number. Nothing is computed, cached or
 * shared between calls, so the methods can run in any order and on any instance with the same
 * results. The class offers exactly the slot names that DialogIds, ListIds, MenuIds, ToolbarIds
 * and ViewIds offer, so code written against IdLookup can switch to notification ids just by
 * receiving this implementation.
 */
package app.ids;

import app.lookup.IdLookup;
import app.res.ResourceIds;

/**
 * Implements only IdLookup, unlike CommonIds, so slots such as slot01Id or slot56Id that CommonIds
 * defines are not implemented here.
 */
public final class NotificationIds implements IdLookup {

  @Override
  public int slot21Id() {
    // Reads notification_slot21 on each call. The method adds no fallback, so whatever int that
    // field holds, zero included, reaches the caller unchanged.
    return ResourceIds.notification_slot21;
  }

  @Override
  public int slot07Id() {
    return ResourceIds.notification_slot07;
  }

  @Override
  public int slot08Id() {
    return ResourceIds.notification_slot08;
  }

  @Override
  public int slot28Id() {
    return ResourceIds.notification_slot28;
  }

  @Override
  public int slot49Id() {
    return ResourceIds.notification_slot49;
  }

  @Override
  public int slot38Id() {
    return ResourceIds.notification_slot38;
  }

  @Override
  public int slot09Id() {
    return ResourceIds.notification_slot09;
  }

  @Override
  public int slot52Id() {
    return ResourceIds.notification_slot52;
  }

  @Override
  public int slot17Id() {
    return ResourceIds.notification_slot17;
  }

  @Override
  public int slot18Id() {
    return ResourceIds.notification_slot18;
  }

  @Override
  public int slot22Id() {
    return ResourceIds.notification_slot22;
  }

  @Override
  public int slot11Id() {
    return ResourceIds.notification_slot11;
  }

  @Override
  public int slot10Id() {
    return ResourceIds.notification_slot10;
  }

  @Override
  public int slot48Id() {
    return ResourceIds.notification_slot48;
  }

  @Override
  public int slot20Id() {
    return ResourceIds.notification_slot20;
  }

  @Override
  public int slot41Id() {
    return ResourceIds.notification_slot41;
  }

  @Override
  public int slot23Id() {
    return ResourceIds.notification_slot23;
  }

  @Override
  public int slot50Id() {
    return ResourceIds.notification_slot50;
  }

  @Override
  public int slot27Id() {
    return ResourceIds.notification_slot27;
  }

  @Override
  public int slot43Id() {
    return ResourceIds.notification_slot43;
  }

  @Override
  public int slot47Id() {
    return ResourceIds.notification_slot47;
  }

  @Override
  public int slot31Id() {
    // Each accessor's body depends only on its slot number and the notification_ prefix, so a
    // rename of the prefix must touch all 46 return statements.
    return ResourceIds.notification_slot31;
  }

  @Override
  public int slot14Id() {
    return ResourceIds.notification_slot14;
  }

  @Override
  public int slot51Id() {
    return ResourceIds.notification_slot51;
  }

  @Override
  public int slot12Id() {
    return ResourceIds.notification_slot12;
  }

  @Override
  public int slot44Id() {
    return ResourceIds.notification_slot44;
  }

  @Override
  public int slot36Id() {
    return ResourceIds.notification_slot36;
  }

  @Override
  public int slot45Id() {
    return ResourceIds.notification_slot45;
  }

  @Override
  public int slot34Id() {
    return ResourceIds.notification_slot34;
  }

  @Override
  public int slot19Id() {
    return ResourceIds.notification_slot19;
  }

  @Override
  public int slot30Id() {
    return ResourceIds.notification_slot30;
  }

  @Override
  public int slot16Id() {
    return ResourceIds.notification_slot16;
  }

  @Override
  public int slot32Id() {
    return ResourceIds.notification_slot32;
  }

  @Override
  public int slot15Id() {
    return ResourceIds.notification_slot15;
  }

  @Override
  public int slot42Id() {
    return ResourceIds.notification_slot42;
  }

  @Override
  public int slot37Id() {
    return ResourceIds.notification_slot37;
  }

  @Override
  public int slot13Id() {
    return ResourceIds.notification_slot13;
  }

  @Override
  public int slot25Id() {
    return ResourceIds.notification_slot25;
  }

  @Override
  public int slot24Id() {
    return ResourceIds.notification_slot24;
  }

  @Override
  public int slot46Id() {
    return ResourceIds.notification_slot46;
  }

  @Override
  public int slot65Id() {
    return ResourceIds.notification_slot65;
  }

  @Override
  public int slot35Id() {
    return ResourceIds.notification_slot35;
  }

  @Override
  public int slot29Id() {
    return ResourceIds.notification_slot29;
  }

  @Override
  public int slot39Id() {
    return ResourceIds.notification_slot39;
  }

  @Override
  public int slot66Id() {
    return ResourceIds.notification_slot66;
  }

  @Override
  public int slot33Id() {
    // Last of the 46 slot accessors. Because the class is final and non-abstract, every abstract
    // method of IdLookup must be one of these names.
    return ResourceIds.notification_slot33;
  }
}
