/*
 * Maps each of 66 numbered slot accessors, slot01Id through slot66Id, to the matching
 * common_-prefixed int field of ResourceIds, so a caller holding an IdLookup, IdResolver or
 * IdMapper reference gets the common variant of an id. Every method is a single static field read
 * with no branching and no state, so calls can happen in any order and any instance answers like
 * any other. The sibling classes in this package return the dialog_, list_, menu_, notification_,
 * toolbar_ and view_ variants of 46 of the same slots through IdLookup alone, so handing a caller
 * one implementation instead of another changes which id family it receives.
 */
package app.ids;

import app.lookup.IdLookup;
import app.lookup.IdMapper;
import app.lookup.IdResolver;
import app.res.ResourceIds;

public final class CommonIds implements IdLookup, IdResolver, IdMapper {

  @Override
  public int slot21Id() {
    // Each accessor returns the ResourceIds field whose prefix is common_ and whose slot number
    // matches the method name, here 21. The fields are all plain ints, so pairing a method with
    // the wrong number would still compile.
    return ResourceIds.common_slot21;
  }

  @Override
  public int slot56Id() {
    // slot56Id is one of 20 accessors here that DialogIds, ListIds, MenuIds, NotificationIds,
    // ToolbarIds and ViewIds do not declare: slot01Id to slot06Id, slot26Id, slot40Id and slot53Id
    // through slot64Id.
    return ResourceIds.common_slot56;
  }

  @Override
  public int slot07Id() {
    // The field is read on every call rather than cached, so the result is whatever
    // ResourceIds.common_slot07 holds at that moment, with no fallback for zero or any other
    // value.
    return ResourceIds.common_slot07;
  }

  @Override
  public int slot08Id() {
    return ResourceIds.common_slot08;
  }

  @Override
  public int slot28Id() {
    return ResourceIds.common_slot28;
  }

  @Override
  public int slot49Id() {
    return ResourceIds.common_slot49;
  }

  @Override
  public int slot38Id() {
    return ResourceIds.common_slot38;
  }

  @Override
  public int slot54Id() {
    return ResourceIds.common_slot54;
  }

  @Override
  public int slot09Id() {
    return ResourceIds.common_slot09;
  }

  @Override
  public int slot52Id() {
    return ResourceIds.common_slot52;
  }

  @Override
  public int slot17Id() {
    return ResourceIds.common_slot17;
  }

  @Override
  public int slot59Id() {
    return ResourceIds.common_slot59;
  }

  @Override
  public int slot05Id() {
    return ResourceIds.common_slot05;
  }

  @Override
  public int slot57Id() {
    return ResourceIds.common_slot57;
  }

  @Override
  public int slot18Id() {
    return ResourceIds.common_slot18;
  }

  @Override
  public int slot26Id() {
    return ResourceIds.common_slot26;
  }

  @Override
  public int slot22Id() {
    return ResourceIds.common_slot22;
  }

  @Override
  public int slot02Id() {
    return ResourceIds.common_slot02;
  }

  @Override
  public int slot11Id() {
    return ResourceIds.common_slot11;
  }

  @Override
  public int slot10Id() {
    return ResourceIds.common_slot10;
  }

  @Override
  public int slot48Id() {
    return ResourceIds.common_slot48;
  }

  @Override
  public int slot20Id() {
    return ResourceIds.common_slot20;
  }

  @Override
  public int slot06Id() {
    return ResourceIds.common_slot06;
  }

  @Override
  public int slot41Id() {
    return ResourceIds.common_slot41;
  }

  @Override
  public int slot03Id() {
    return ResourceIds.common_slot03;
  }

  @Override
  public int slot23Id() {
    return ResourceIds.common_slot23;
  }

  @Override
  public int slot50Id() {
    return ResourceIds.common_slot50;
  }

  @Override
  public int slot27Id() {
    return ResourceIds.common_slot27;
  }

  @Override
  public int slot58Id() {
    return ResourceIds.common_slot58;
  }

  @Override
  public int slot43Id() {
    return ResourceIds.common_slot43;
  }

  @Override
  public int slot47Id() {
    return ResourceIds.common_slot47;
  }

  @Override
  public int slot64Id() {
    return ResourceIds.common_slot64;
  }

  @Override
  public int slot31Id() {
    return ResourceIds.common_slot31;
  }

  @Override
  public int slot14Id() {
    return ResourceIds.common_slot14;
  }

  @Override
  public int slot51Id() {
    return ResourceIds.common_slot51;
  }

  @Override
  public int slot12Id() {
    return ResourceIds.common_slot12;
  }

  @Override
  public int slot44Id() {
    return ResourceIds.common_slot44;
  }

  @Override
  public int slot53Id() {
    return ResourceIds.common_slot53;
  }

  @Override
  public int slot36Id() {
    return ResourceIds.common_slot36;
  }

  @Override
  public int slot45Id() {
    return ResourceIds.common_slot45;
  }

  @Override
  public int slot34Id() {
    return ResourceIds.common_slot34;
  }

  @Override
  public int slot62Id() {
    return ResourceIds.common_slot62;
  }

  @Override
  public int slot01Id() {
    return ResourceIds.common_slot01;
  }

  @Override
  public int slot19Id() {
    return ResourceIds.common_slot19;
  }

  @Override
  public int slot30Id() {
    return ResourceIds.common_slot30;
  }

  @Override
  public int slot16Id() {
    return ResourceIds.common_slot16;
  }

  @Override
  public int slot63Id() {
    return ResourceIds.common_slot63;
  }

  @Override
  public int slot61Id() {
    return ResourceIds.common_slot61;
  }

  @Override
  public int slot32Id() {
    return ResourceIds.common_slot32;
  }

  @Override
  public int slot15Id() {
    return ResourceIds.common_slot15;
  }

  @Override
  public int slot42Id() {
    return ResourceIds.common_slot42;
  }

  @Override
  public int slot37Id() {
    return ResourceIds.common_slot37;
  }

  @Override
  public int slot60Id() {
    return ResourceIds.common_slot60;
  }

  @Override
  public int slot04Id() {
    return ResourceIds.common_slot04;
  }

  @Override
  public int slot13Id() {
    return ResourceIds.common_slot13;
  }

  @Override
  public int slot40Id() {
    return ResourceIds.common_slot40;
  }

  @Override
  public int slot25Id() {
    return ResourceIds.common_slot25;
  }

  @Override
  public int slot24Id() {
    return ResourceIds.common_slot24;
  }

  @Override
  public int slot46Id() {
    return ResourceIds.common_slot46;
  }

  @Override
  public int slot65Id() {
    return ResourceIds.common_slot65;
  }

  @Override
  public int slot55Id() {
    return ResourceIds.common_slot55;
  }

  @Override
  public int slot35Id() {
    return ResourceIds.common_slot35;
  }

  @Override
  public int slot29Id() {
    return ResourceIds.common_slot29;
  }

  @Override
  public int slot39Id() {
    return ResourceIds.common_slot39;
  }

  @Override
  public int slot66Id() {
    return ResourceIds.common_slot66;
  }

  @Override
  public int slot33Id() {
    // Declaration order is not numeric and carries no meaning, since Java dispatches by method
    // name, so new accessors can go anywhere in the class body.
    return ResourceIds.common_slot33;
  }
}
