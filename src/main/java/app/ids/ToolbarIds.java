/*
 * Maps the numbered slots of IdLookup to toolbar_ resource ids, each accessor returning the
 * ResourceIds field with the toolbar_ prefix and the slot number in its own name; for example,
 * slot21Id returns toolbar_slot21. The methods share no state and need no call order. Any code
 * parameterised by IdLookup gets toolbar ids from this class and the corresponding ids of another
 * family from a sibling such as ViewIds.
 */
package app.ids;

import app.lookup.IdLookup;
import app.res.ResourceIds;

public final class ToolbarIds implements IdLookup {

  @Override
  public int slot21Id() {
    // No computation sits between slot and field: slot 21 yields toolbar_slot21, and slot 7 yields
    // toolbar_slot07 with its two-digit suffix.
    return ResourceIds.toolbar_slot21;
  }

  @Override
  public int slot07Id() {
    return ResourceIds.toolbar_slot07;
  }

  @Override
  public int slot08Id() {
    return ResourceIds.toolbar_slot08;
  }

  @Override
  public int slot28Id() {
    return ResourceIds.toolbar_slot28;
  }

  @Override
  public int slot49Id() {
    return ResourceIds.toolbar_slot49;
  }

  @Override
  public int slot38Id() {
    return ResourceIds.toolbar_slot38;
  }

  @Override
  public int slot09Id() {
    return ResourceIds.toolbar_slot09;
  }

  @Override
  public int slot52Id() {
    return ResourceIds.toolbar_slot52;
  }

  @Override
  public int slot17Id() {
    return ResourceIds.toolbar_slot17;
  }

  @Override
  public int slot18Id() {
    return ResourceIds.toolbar_slot18;
  }

  @Override
  public int slot22Id() {
    return ResourceIds.toolbar_slot22;
  }

  @Override
  public int slot11Id() {
    return ResourceIds.toolbar_slot11;
  }

  @Override
  public int slot10Id() {
    // The two-digit form of the name matters when matching fields: slot10Id reads toolbar_slot10,
    // while slot01Id to slot06Id are not declared in this class at all.
    return ResourceIds.toolbar_slot10;
  }

  @Override
  public int slot48Id() {
    return ResourceIds.toolbar_slot48;
  }

  @Override
  public int slot20Id() {
    return ResourceIds.toolbar_slot20;
  }

  @Override
  public int slot41Id() {
    return ResourceIds.toolbar_slot41;
  }

  @Override
  public int slot23Id() {
    return ResourceIds.toolbar_slot23;
  }

  @Override
  public int slot50Id() {
    return ResourceIds.toolbar_slot50;
  }

  @Override
  public int slot27Id() {
    return ResourceIds.toolbar_slot27;
  }

  @Override
  public int slot43Id() {
    return ResourceIds.toolbar_slot43;
  }

  @Override
  public int slot47Id() {
    return ResourceIds.toolbar_slot47;
  }

  @Override
  public int slot31Id() {
    return ResourceIds.toolbar_slot31;
  }

  @Override
  public int slot14Id() {
    return ResourceIds.toolbar_slot14;
  }

  @Override
  public int slot51Id() {
    return ResourceIds.toolbar_slot51;
  }

  @Override
  public int slot12Id() {
    return ResourceIds.toolbar_slot12;
  }

  @Override
  public int slot44Id() {
    return ResourceIds.toolbar_slot44;
  }

  @Override
  public int slot36Id() {
    return ResourceIds.toolbar_slot36;
  }

  @Override
  public int slot45Id() {
    return ResourceIds.toolbar_slot45;
  }

  @Override
  public int slot34Id() {
    return ResourceIds.toolbar_slot34;
  }

  @Override
  public int slot19Id() {
    return ResourceIds.toolbar_slot19;
  }

  @Override
  public int slot30Id() {
    return ResourceIds.toolbar_slot30;
  }

  @Override
  public int slot16Id() {
    return ResourceIds.toolbar_slot16;
  }

  @Override
  public int slot32Id() {
    return ResourceIds.toolbar_slot32;
  }

  @Override
  public int slot15Id() {
    return ResourceIds.toolbar_slot15;
  }

  @Override
  public int slot42Id() {
    return ResourceIds.toolbar_slot42;
  }

  @Override
  public int slot37Id() {
    return ResourceIds.toolbar_slot37;
  }

  @Override
  public int slot13Id() {
    return ResourceIds.toolbar_slot13;
  }

  @Override
  public int slot25Id() {
    return ResourceIds.toolbar_slot25;
  }

  @Override
  public int slot24Id() {
    return ResourceIds.toolbar_slot24;
  }

  @Override
  public int slot46Id() {
    return ResourceIds.toolbar_slot46;
  }

  @Override
  public int slot65Id() {
    return ResourceIds.toolbar_slot65;
  }

  @Override
  public int slot35Id() {
    return ResourceIds.toolbar_slot35;
  }

  @Override
  public int slot29Id() {
    return ResourceIds.toolbar_slot29;
  }

  @Override
  public int slot39Id() {
    return ResourceIds.toolbar_slot39;
  }

  @Override
  public int slot66Id() {
    return ResourceIds.toolbar_slot66;
  }

  @Override
  public int slot33Id() {
    // Closing accessor. If IdLookup gains or loses an abstract slot method, this class and
    // DialogIds, ListIds, MenuIds, NotificationIds, ViewIds and CommonIds need the same change at
    // once.
    return ResourceIds.toolbar_slot33;
  }
}
